package unnamed;

/**
 * Hit circle of one pad view, in the view's own coordinates. The centre zone is the circle around
 * the view's middle with half the radius of the inscribed circle; a touch outside it is a rim hit.
 * A 200 x 200 view gives centre (100, 100) and radius 50, so radiusSquared 2500.
 */
public class DrumCircle {
    public final float centerX;
    public final float centerY;
    public final float radiusSquared;

    public DrumCircle(int width, int height) {
        this.centerX = width / 2f;
        this.centerY = height / 2f;
        float radius = Math.min(width, height) / 4f;
        this.radiusSquared = radius * radius;
    }
}
