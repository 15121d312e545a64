/*
 * Contract for converters: isAccept screens the raw bytes before convert turns them into another
 * format.
 */
package cn.com.quadarix.startprinter.officeservice.convert;

public interface IConvert {

    byte[] convert(byte[] oriData);

    boolean isAccept(byte[] oriData);
}
