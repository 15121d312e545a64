/*
 * Implements IObjectStorage by forwarding every call to the injected Minios instance, passing
 * names, paths, streams and content types through unchanged.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.impl;

import cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.IObjectStorage;
import cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.Minios;

import java.io.File;
import java.io.InputStream;

import javax.annotation.Resource;

public class MiniOStorage implements IObjectStorage {
    @Resource(type = Minios.class)
    private Minios minios;
    @Override
    public void saveObject(String objectName, String filePath) {
        minios.uploadObject(objectName,filePath);
    }

    @Override
    public void saveObject(String objectName, String filePath, int exptime) {
        // exptime is not passed on, so this behaves like the two-argument overload; the same holds
        // for the four-argument stream overload below.
        minios.uploadObject(objectName,filePath);
    }

    @Override
    public void saveObject(String objectName, InputStream inputStream, String contentType) {
        // contentType reaches the upload only in the stream overloads; the file-path overloads
        // pass none.
        minios.uploadObject(objectName,inputStream, contentType);
    }

    @Override
    public void saveObject(String objectName, InputStream inputStream, String contentType, int exptime) {
        minios.uploadObject(objectName,inputStream, contentType);
    }

    @Override
    public InputStream readObject(String objectName) {
        return minios.downloadObject(objectName);
    }

    @Override
    public File readObject(String objectName, String filePath) {
        return minios.downloadObject(objectName,filePath);
    }

    @Override
    public boolean objectExist(String objectName) {
        // Existence is decided entirely by Minios.IsExist for the given name.
        return minios.IsExist(objectName);
    }
}
