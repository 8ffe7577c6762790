/*
 * Plain public holder that pairs a slide's display name with an int image value.
 */
package silverstone.janmashtami.photo.frame.model;

public class Slides
{
    public String slideName;
    public int slideImage;

    public Slides(String slideName, int slideImage)
    {
        this.slideName = slideName;
        this.slideImage = slideImage;
    }
}
