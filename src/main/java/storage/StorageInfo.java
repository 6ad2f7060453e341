package storage;

/**
 * Size figures of one storage volume, in bytes.
 */
public class StorageInfo {
    public long availableBytes;
    public long totalBytes;
}
