package cn.com.quadarix.startprinter.officeservice.service.impl;

import cn.com.quadarix.startprinter.cloudprinter.util.GeneraUtil;
import cn.com.quadarix.startprinter.officeservice.convert.IConvert;
import cn.com.quadarix.startprinter.officeservice.service.IJodConverterService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLConnection;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service
public class JodConverterServiceImpl implements IJodConverterService {

    @Resource(name = "pdfConvert")
    private IConvert pdfConvert;

    /**
     * PDF转换服务，参数extension为外部传来。
     *
     * @param request
     * @param response
     * @param extension
     * @throws IOException
     */
    @Override
    public void convertPdf(HttpServletRequest request, HttpServletResponse response, String extension) throws IOException {
        // 1.传回来的文件内容
        MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest) request;
        // 1.1迭代Names
        multiRequest.getFileNames().forEachRemaining((String filename) -> {
            // Each file part is handled on its own; a part that fails answers the request with an
            // error and stops the loop.
            MultipartFile file = multiRequest.getFile(filename);
            if (file != null) {
                String originName = file.getOriginalFilename(); //包含后缀名
                try {
                    byte[] fileData = file.getBytes();
                    //1.2 文件头转化成16进制比对接受的文件类型。
                    if (pdfConvert.isAccept(fileData)) {
                        //1.3 转化成pdf
                        byte[] pdfBuff = pdfConvert.convert(fileData);
                        // An empty result means the conversion failed, which is no PDF to answer.
                        if (pdfBuff.length == 0) {
                            throw new IOException("Could not convert " + originName);
                        }
                        // Guess the content type.
                        String mimeType = URLConnection.guessContentTypeFromName(GeneraUtil.getNoSuffix(originName) + ".pdf");
                        if (mimeType == null) { // It's binary data.
                            mimeType = "application/octet-stream";
                        }
                        // Fill the content type in the response.
                        response.setContentType(mimeType);
                        // inline asks the browser to display the PDF; the filename is the original
                        // name without its suffix plus .pdf, e.g. report.docx becomes report.pdf.
                        response.setHeader("Content-Disposition", String.format("inline; filename=\"%s.pdf\"", GeneraUtil.getNoSuffix(originName)));
                        // The length is set before any body bytes are written, while headers can
                        // still change.
                        response.setContentLength(pdfBuff.length);

                        // Fill response output stream with the document.
                        InputStream oInputStream = new ByteArrayInputStream(pdfBuff, 0, pdfBuff.length);

                        ServletOutputStream oOutputStream = response.getOutputStream();
                        // Copies the PDF in 4096-byte chunks; read returns -1 at the end, which
                        // ends the loop.
                        byte[] rBuff = new byte[4096];
                        int rlength;
                        while ((rlength = oInputStream.read(rBuff)) > 0)
                            oOutputStream.write(rBuff, 0, rlength);

                        oOutputStream.flush();
                        oOutputStream.close();
                        oInputStream.close();
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
    }
}
