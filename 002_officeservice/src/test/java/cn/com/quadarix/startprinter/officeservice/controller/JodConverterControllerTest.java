/*
 * Starts the office service on a random port and posts multipart uploads to /convert/pdf. A Word
 * file must come back as an inline PDF named after the upload, whose text holds the sentence from
 * report.txt. A plain text file must get no content type and no body, and a cut-off docx must get
 * a 500 error.
 */
package cn.com.quadarix.startprinter.officeservice.controller;

import java.io.IOException;
import java.util.Arrays;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * report.docx and report.doc were saved by LibreOffice from report.txt.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class JodConverterControllerTest {
    @Autowired
    private TestRestTemplate restTemplate;

    /**
     * A MultiValueMap holding a Resource makes TestRestTemplate send multipart form data. The
     * Resource's filename becomes the filename of the "file" part.
     */
    private ResponseEntity<byte[]> convert(Resource file) {
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        body.add("file", file);
        return restTemplate.postForEntity("/convert/pdf", body, byte[].class);
    }

    private ResponseEntity<byte[]> convert(String fileName) {
        return convert(new ClassPathResource(fileName));
    }

    @ParameterizedTest
    @ValueSource(strings = {"report.docx", "report.doc"})
    void answersAnOfficeFileWithItsPdf(String fileName) throws IOException {
        ResponseEntity<byte[]> response = convert(fileName);
        assertEquals(MediaType.APPLICATION_PDF, response.getHeaders().getContentType());
        // The name must follow the upload's, with the extension replaced: report.docx or
        // report.doc gives report.pdf.
        assertEquals("inline; filename=\"report.pdf\"", response.getHeaders().getFirst(HttpHeaders.CONTENT_DISPOSITION));
        assertEquals("%PDF-", new String(response.getBody(), 0, 5));
        // Parsing the PDF with PDFBox and extracting its text shows the document converted, not
        // just that the header is present.
        try (PDDocument pdf = PDDocument.load(response.getBody())) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Hello from the office service"));
        }
    }

    @Test
    void answersAFileOfAnotherHeaderWithNoPdf() {
        // Only the missing content type and body are checked, so any status passes.
        ResponseEntity<byte[]> response = convert("report.txt");
        assertNull(response.getHeaders().getContentType());
        assertNull(response.getBody());
    }

    @Test
    void answersADocumentThatFailsToConvertWithAnError() throws IOException {
        // A docx is a zip archive with its central directory at the end. Keeping the first 2000
        // bytes leaves a file that starts right but cannot be opened.
        byte[] truncated = Arrays.copyOf(new ClassPathResource("report.docx").getInputStream().readAllBytes(), 2000);
        // ByteArrayResource has no filename of its own, so this override gives the part a .docx
        // name like the good uploads.
        ResponseEntity<byte[]> response = convert(new ByteArrayResource(truncated) {
            @Override
            public String getFilename() {
                return "truncated.docx";
            }
        });
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, response.getStatusCode());
        assertNotEquals(MediaType.APPLICATION_PDF, response.getHeaders().getContentType());
    }
}
