package model;

/**
 * One video of an album, by its file path.
 */
public class MediaFile {
    public String path;

    public MediaFile(String path) {
        this.path = path;
    }
}
