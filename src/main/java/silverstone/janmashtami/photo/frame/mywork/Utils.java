/*
 * Reads the album folder on external storage; the Context passed to the constructor is not kept.
 */
package silverstone.janmashtami.photo.frame.mywork;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import silverstone.janmashtami.photo.frame.Sileverstonejan_Const;

public class Utils {

    public Utils(Context context) {
    }

    // The image files of the album folder that the editor saves into, by name.
    public ArrayList<String> getFilePaths() {
        ArrayList<String> filePaths = new ArrayList<>();
        File[] listFiles = new File(Environment.getExternalStorageDirectory(), Sileverstonejan_Const.PHOTO_ALBUM).listFiles();
        // listFiles gives null when the folder is missing, and the result is then an empty list.
        if (listFiles != null) {
            // Files sort by pathname string, so IMG_10.jpg comes before IMG_2.jpg.
            Arrays.sort(listFiles);
            for (File file : listFiles) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                // dot > 0 skips names whose only dot is the first character, such as .jpg. The
                // extension is lowercased, so IMG_2.PNG matches as png.
                if (dot > 0 && AppConstant.FILE_EXTN.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    filePaths.add(file.getAbsolutePath());
                }
            }
        }
        return filePaths;
    }
}
