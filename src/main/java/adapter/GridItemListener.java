package adapter;

/**
 * Told which picture of the grid was tapped.
 */
public interface GridItemListener {
    void onItemClick(int position);
}
