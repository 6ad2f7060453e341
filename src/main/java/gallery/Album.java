package gallery;

/**
 * An image album: a MediaStore bucket with its newest image as cover and its image count as text.
 */
public class Album {
    public String name;
    public String coverPath;
    public String count;

    public Album(String name, String coverPath, String count) {
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }
}
