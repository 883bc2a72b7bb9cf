package app.barcode.parcel;

/**
 * Takes an image frame as input.
 */
public interface DetectorInterface {

  /**
   * Each frame is handed to this one method, and nothing is returned.
   */
  void detect(ImageFrame imageFrame);

}
