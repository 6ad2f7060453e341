package model;

/**
 * A video album: a MediaStore bucket with its newest video as cover and its video count as text.
 */
public class AlbumItem {
    public String name;
    public String path;
    public String total;

    public AlbumItem(String name, String path, String total) {
        this.name = name;
        this.path = path;
        this.total = total;
    }
}
