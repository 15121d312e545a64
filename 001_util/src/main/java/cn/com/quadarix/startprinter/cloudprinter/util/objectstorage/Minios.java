/*
 * Wraps a MinIO client bound to one bucket, for uploading from a file or a stream, downloading to
 * a stream or a file, and checking whether an object exists. Every method catches its own
 * exceptions and logs them. Callers therefore see a failure only as a null download or a false
 * existence check, while a failed upload is silent apart from the log.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.objectstorage;

import cn.com.quadarix.startprinter.cloudprinter.util.Log;

import io.minio.BucketExistsArgs;
import io.minio.DownloadObjectArgs;
import io.minio.GetObjectArgs;
import io.minio.MakeBucketArgs;
import io.minio.MinioClient;
import io.minio.PutObjectArgs;
import io.minio.StatObjectArgs;
import io.minio.UploadObjectArgs;
import io.minio.errors.ErrorResponseException;

import java.io.File;
import java.io.InputStream;

/**
 * MinIO对象存储, 所有对象存放在同一个bucket中; 上传时bucket不存在则创建。
 * 出错时记录日志, 下载返回null, IsExist返回false。
 */
public class Minios {
    private static final String TAG = Minios.class.getSimpleName();
    /**
     * 流式上传的分片大小
     */
    private static final long PART_SIZE = 10 * 1024 * 1024;

    private final MinioClient minioClient;
    private final String bucket;

    public Minios(MinioClient minioClient, String bucket) {
        this.minioClient = minioClient;
        this.bucket = bucket;
    }

    public void uploadObject(String objectName, String filePath) {
        try {
            // Every upload first makes an extra bucketExists request. A failure there skips the
            // upload and is logged the same way.
            makeBucket();
            minioClient.uploadObject(UploadObjectArgs.builder().bucket(bucket).object(objectName).filename(filePath).build());
        } catch (Exception e) {
            Log.e(TAG, "upload " + objectName + " failed: " + e.getMessage());
        }
    }

    public void uploadObject(String objectName, InputStream inputStream, String contentType) {
        try {
            makeBucket();
            // A size of -1 tells the client the length is unknown, so it sends the stream in parts
            // of PART_SIZE (10 MiB). The stream is not closed here; the caller still owns it.
            minioClient.putObject(PutObjectArgs.builder().bucket(bucket).object(objectName)
                    .stream(inputStream, -1, PART_SIZE).contentType(contentType).build());
        } catch (Exception e) {
            Log.e(TAG, "upload " + objectName + " failed: " + e.getMessage());
        }
    }

    public InputStream downloadObject(String objectName) {
        try {
            // The returned stream holds the HTTP response open, so the caller must close it.
            return minioClient.getObject(GetObjectArgs.builder().bucket(bucket).object(objectName).build());
        } catch (Exception e) {
            Log.e(TAG, "download " + objectName + " failed: " + e.getMessage());
        }
        return null;
    }

    public File downloadObject(String objectName, String filePath) {
        try {
            minioClient.downloadObject(DownloadObjectArgs.builder().bucket(bucket).object(objectName).filename(filePath).build());
            // This File refers only to the path just written; it does not re-read the object.
            return new File(filePath);
        } catch (Exception e) {
            Log.e(TAG, "download " + objectName + " failed: " + e.getMessage());
        }
        return null;
    }

    public boolean IsExist(String objectName) {
        try {
            minioClient.statObject(StatObjectArgs.builder().bucket(bucket).object(objectName).build());
            return true;
        } catch (ErrorResponseException e) {
            // NoSuchKey, NoSuchBucket: 对象不存在
            return false;
        } catch (Exception e) {
            Log.e(TAG, "stat " + objectName + " failed: " + e.getMessage());
        }
        // Reached only after another exception has been logged, such as a network failure.
        return false;
    }

    private void makeBucket() throws Exception {
        if (!minioClient.bucketExists(BucketExistsArgs.builder().bucket(bucket).build())) {
            minioClient.makeBucket(MakeBucketArgs.builder().bucket(bucket).build());
        }
    }
}
