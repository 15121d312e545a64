/*
 * Exposes a POST endpoint that passes the raw request and response to the conversion service. That
 * service reads the multipart files, converts the accepted ones to PDF and writes the PDF straight
 * into the response.
 */
package cn.com.quadarix.startprinter.officeservice.controller;

import cn.com.quadarix.startprinter.officeservice.service.IJodConverterService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class JodConverterController {

    @Autowired
    IJodConverterService jodConverterService;

    @PostMapping("convert/{extension}")
    public void convert(HttpServletRequest request, HttpServletResponse response, @PathVariable String extension) throws IOException {
        jodConverterService.convertPdf(request, response, extension);
    }
}
