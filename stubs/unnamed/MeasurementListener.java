// Stand-in for the Firebase analytics connector listener (declaration only).
package unnamed;

public interface MeasurementListener {
}

