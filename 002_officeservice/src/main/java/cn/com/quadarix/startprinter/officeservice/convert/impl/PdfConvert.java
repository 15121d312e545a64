/*
 * Converts office files to PDF through the injected DocumentConverter. A file's type comes from
 * its first four bytes as a hex string, looked up in a static table that both isAccept and convert
 * read. Callers check isAccept first, and convert reports failure by returning an empty array
 * instead of throwing.
 */
package cn.com.quadarix.startprinter.officeservice.convert.impl;

import cn.com.quadarix.startprinter.cloudprinter.util.GeneraUtil;
import cn.com.quadarix.startprinter.officeservice.convert.IConvert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.jodconverter.core.DocumentConverter;
import org.jodconverter.core.document.DocumentFormat;
import org.jodconverter.core.document.DocumentFormatRegistry;
import org.jodconverter.core.office.OfficeException;
import org.springframework.beans.factory.annotation.Autowired;

public class PdfConvert implements IConvert {

    /**
     * Spring fills this field because ConvertConfig registers this instance as a bean.
     */
    @Autowired
    private DocumentConverter documentConverter;
    /**
     * Maps the lowercase hex of the first four bytes to the extension that picks the input format.
     */
    private static final Map<String, String> acceptFile = new HashMap<>();

    static {
        acceptFile.put("504B0304".toLowerCase(), "docx"); //适用于docx 和 xlsx文件
        acceptFile.put("D0CF11E0".toLowerCase(), "doc"); //适用于doc, xls, ppt 3重文件
    }

    @Override
    public byte[] convert(byte[] oriData) {
        DocumentFormatRegistry formatRegistry = documentConverter.getFormatRegistry();
        // For example, the header hex "504b0304" maps to "docx", and the registry's docx format
        // becomes the input format.
        DocumentFormat inputFormat = formatRegistry.getFormatByExtension(acceptFile.get(GeneraUtil.byte2HexStr(oriData, 0, 4))); //根据文件头获取inputFormat
        if (inputFormat == null) {
            // An empty array marks failure; the service turns an empty result into an IOException.
            return new byte[0];
        }
        DocumentFormat outputFormat = formatRegistry.getFormatByExtension("pdf");
        InputStream is = new ByteArrayInputStream(oriData);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            documentConverter.convert(is).as(inputFormat).to(os).as(outputFormat).execute();
            return os.toByteArray();
        } catch (OfficeException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    @Override
    public boolean isAccept(byte[] oriData) {
        String hexHeader = GeneraUtil.byte2HexStr(oriData, 0, 4);
        // True only for headers in the table, so convert always finds an extension for accepted
        // data.
        return acceptFile.keySet().contains(hexHeader);
    }
}
