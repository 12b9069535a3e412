package model;

/**
 * One colouring picture of the grid: the file name of its asset in "SecretGarden".
 */
public class PictureItem {
    public final String name;

    public PictureItem(String name) {
        this.name = name;
    }
}
