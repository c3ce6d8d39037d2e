/*
 * Holds the image id and integer state of an IMAGESTATE row, written by add_Imagestate and read
 * back by GetImageState.
 */
package Manger;

public class ImageManager
{
    private int ImageId;
    private int ImageState;

    public int getImageId() {
        return ImageId;
    }

    public void setImageId(int imageId) {
        ImageId = imageId;
    }

    public int getImageState() {
        return ImageState;
    }

    public void setImageState(int imageState) {
        ImageState = imageState;
    }
}
