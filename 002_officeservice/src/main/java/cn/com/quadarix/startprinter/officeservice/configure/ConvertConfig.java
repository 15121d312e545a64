/*
 * Registers the IConvert bean, named pdfConvert after its method; the conversion service injects
 * it by that name, so renaming the method breaks the lookup.
 */
package cn.com.quadarix.startprinter.officeservice.configure;

import cn.com.quadarix.startprinter.officeservice.convert.IConvert;
import cn.com.quadarix.startprinter.officeservice.convert.impl.PdfConvert;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ConvertConfig {
    @Bean
    public IConvert pdfConvert(){
        return new PdfConvert();
    }
}
