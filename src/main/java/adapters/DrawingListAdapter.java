/*
 * Binds a list of DrawingItem to thumbnail cells on the drawing list screen. Each cell shows the
 * item's thumbnail resource, and a tap starts DrawActivity with that item's fields packed as
 * extras. The adapter keeps the list reference the activity passes in rather than building its
 * own, so the activity's list is the one read for counts and binding.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.activities.DrawActivity;
import com.ixvodor.learntodrawcolorbysteps.activities.DrawingListActivity;

import java.util.ArrayList;

import model.DrawingItem;

/**
 * Shows a thumbnail per drawing; a tap opens DrawActivity with the drawing's video Uri, step
 * count, step end times and thumbnail name.
 */
public class DrawingListAdapter extends RecyclerView.Adapter<DrawingListAdapter.Holder> {
    public final DrawingListActivity activity;
    public final ArrayList<DrawingItem> items;

    public DrawingListAdapter(DrawingListActivity activity, ArrayList<DrawingItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_drawing, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DrawingItem item = items.get(position);
        // thumbRes is used directly as a drawable resource id.
        holder.thumb.setImageResource(item.thumbRes);
        // The listener closes over the item of this bind, so a recycled cell opens whichever item
        // it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DrawActivity.class);
                // The receiving screen has to read the extras by these exact keys. The video Uri
                // travels as a string, so the receiver must parse it back into a Uri.
                intent.putExtra("DRAWURI", item.video.toString());
                intent.putExtra("DRAWSTEPS", item.steps);
                intent.putExtra("DRAWTIMES", item.times);
                intent.putExtra("THUMB", item.thumbName);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.ivDrawThumb);
        }
    }
}
