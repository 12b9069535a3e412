package u9;

/**
 * Told which picture of the grid was tapped.
 */
public interface GridItemListener {
    void onItemClick(int position);
}
