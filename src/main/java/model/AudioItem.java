package model;

/**
 * One audio file: its display name, path and size label such as "3 MB".
 */
public class AudioItem {
    public String name;
    public String path;
    public String size;
}
