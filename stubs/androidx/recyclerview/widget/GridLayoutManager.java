// Stand-in for AndroidX's GridLayoutManager: the number of columns (span count) for the
// RecyclerView stand-in's rows; setOrientation sets the orientation (the callers pass VERTICAL,
// the one kind the stand-in lays out).
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;
    public int orientation = RecyclerView.VERTICAL;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
