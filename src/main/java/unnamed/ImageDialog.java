package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public abstract class ImageDialog extends AlertDialog {
    public abstract void onButtonClick(View v);

    public abstract void setupContent();

    protected ImageDialog(Context context, int themeId) {
        super(context, themeId);
    }

    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView fourthImage;
    public TextView titleView;
    public TextView messageView;
    public TableRow firstRow;
    public TableRow secondRow;
}
