/*
 * Declares saving named objects from a file path or stream, optionally with an expiry time,
 * reading them back as a stream or into a file, and checking existence.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.objectstorage;

import java.io.File;
import java.io.InputStream;

public interface IObjectStorage {
    void saveObject(String objectName, String filePath);
    void saveObject(String objectName, String filePath, int exptime);

    void saveObject(String objectName, InputStream inputStream, String contentType);
    void saveObject(String objectName, InputStream inputStream, String contentType, int exptime);

    InputStream readObject(String objectName);
    File readObject(String objectName, String filePath);

    boolean objectExist(String objectName);
}
