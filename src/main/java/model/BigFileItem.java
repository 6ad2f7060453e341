package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file of a storage scan, sent between screens in the "TopFiles" and "TopExtension" lists. In
 * "TopExtension" entries size holds the file count of the extension instead of bytes.
 */
public class BigFileItem implements Parcelable {
    public String name;
    public String path;
    /**
     * The suffix from the last dot, dot included, such as ".pdf".
     */
    public String extension;
    public Long size;

    public static final Creator<BigFileItem> CREATOR = new Creator<BigFileItem>() {
        @Override
        public BigFileItem createFromParcel(Parcel in) {
            BigFileItem item = new BigFileItem();
            item.name = in.readString();
            item.path = in.readString();
            item.extension = in.readString();
            item.size = (Long) in.readValue(Long.class.getClassLoader());
            return item;
        }

        @Override
        public BigFileItem[] newArray(int size) {
            return new BigFileItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(path);
        out.writeString(extension);
        out.writeValue(size);
    }
}
