/*
 * Plain public holder that pairs a sticker's int ID with an int size.
 */
package silverstone.janmashtami.photo.frame.model;

public class Sticker
{
    public int stickerId;
    public int size;
    public Sticker(int stickerId, int size)
    {
        this.stickerId= stickerId;
        this.size = size;
    }
}
