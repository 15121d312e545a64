/*
 * Stores object contents in the cache injected as memoryCached, turning the bytes into a string
 * with GeneraUtil.byte2HexStr on write and back with hexStr2Bytes on read. The file-path save
 * overloads open the file and delegate to the stream overload, and a negative exptime stores
 * without expiry.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.impl;

import cn.com.quadarix.startprinter.cloudprinter.util.GeneraUtil;
import cn.com.quadarix.startprinter.cloudprinter.util.cache.ICached;
import cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.IObjectStorage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Resource;

public class CachedStorage implements IObjectStorage {
    @Resource(name = "memoryCached")
    private ICached iCached;
    @Override
    public void saveObject(String objectName, String filePath) {
        // -1 selects the cache set call without an expiry time.
        saveObject(objectName,filePath,-1);
    }

    @Override
    public void saveObject(String objectName, String filePath, int exptime) {
        File tmpFile = new File(filePath);
        // A missing file stores nothing and reports nothing.
        if(!tmpFile.exists()){
            return;
        }
        try (InputStream inputStream = new FileInputStream(filePath)) {
            // The content type is passed empty because the stream overload does not use it.
            saveObject(objectName , inputStream,"", exptime);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveObject(String objectName, InputStream inputStream, String contentType) {
        saveObject(objectName,inputStream, contentType, -1);
    }

    @Override
    public void saveObject(String objectName, InputStream inputStream, String contentType, int exptime) {
        try {
            // The whole stream is read into memory and is not closed here; the file overload
            // closes its own stream through try-with-resources.
            byte[] tmpBytes = inputStream.readAllBytes();
            String strBytes = GeneraUtil.byte2HexStr(tmpBytes);
            // Zero or positive exptime goes to the three-argument set.
            if(exptime < 0){
                iCached.set(objectName, strBytes);
            }else {
                iCached.set(objectName,strBytes,exptime);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public InputStream readObject(String objectName) {
        String strObj = (String)iCached.get(objectName);
        return new ByteArrayInputStream(GeneraUtil.hexStr2Bytes(strObj));
    }

    @Override
    public File readObject(String objectName, String filePath) {
        String strObj = (String)iCached.get(objectName);
        File file = new File(filePath);
        try {
            // createNewFile returns false when the file already exists, so an existing file is
            // never overwritten and null is returned.
            if(!file.createNewFile()){
                return null;
            }
            OutputStream outputStream = new FileOutputStream(file);
            outputStream.write(GeneraUtil.hexStr2Bytes(strObj));
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    @Override
    public boolean objectExist(String objectName) {
        // An object exists when the cache returns any non-null value for its name.
        return iCached.get(objectName) != null;
    }
}
