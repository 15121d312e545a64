/*
 * Contract the controller calls to convert a multipart request's uploaded files and write the
 * resulting PDF into the response.
 */
package cn.com.quadarix.startprinter.officeservice.service;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IJodConverterService {
    void convertPdf(HttpServletRequest request, HttpServletResponse response, String extension) throws IOException;
}
