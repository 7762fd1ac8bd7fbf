package gfa.ipa;

/**
 * One entry of the main screen: its picture, its name and its pronunciation or translation.
 */
public class Product
{
    private int imageId;
    private String title;
    private String description;

    public Product(int imageId, String title, String description)
    {
        this.imageId = imageId;
        this.title = title;
        this.description = description;
    }

    public int getImageId()
    {
        return imageId;
    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }
}
