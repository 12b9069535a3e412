/*
 * Binds the list handed over by the grid screen to picture cells. Each bind opens one asset,
 * decodes it into the cell's image and sets a click handler that passes the bound position to the
 * callback field. The constructor does not set the callback, so it has to be assigned before any
 * cell is tapped. The list is untyped, and each entry is cast to PictureItem only when it is
 * bound.
 */
package adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.new_color.activity.GridViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import model.PictureItem;

/**
 * Shows each picture of the "SecretGarden" assets in a cell; a tap tells the callback its position.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.Holder> {
    public final GridViewActivity activity;
    public final ArrayList pictures;
    public GridItemListener callback;

    public PictureAdapter(GridViewActivity activity, ArrayList pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Every entry must be a PictureItem, or this cast throws ClassCastException during
        // binding.
        PictureItem item = (PictureItem) pictures.get(position);
        // The asset path is "SecretGarden/" plus the item's name. Try-with-resources closes the
        // stream whether or not decoding succeeds.
        try (InputStream in = activity.getAssets().open("SecretGarden/" + item.name)) {
            holder.picture.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reports the position captured when the cell was bound, not one looked up at
                // tap time.
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView picture;

        public Holder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.ivPicture);
        }
    }
}
