// Stand-in for the Coil ImageLoaderFactory interface (the application implements it).
package unnamed;

public interface PictureLoaderFactory {
    PictureLoader newPictureLoader(CompatActivity context);
}
