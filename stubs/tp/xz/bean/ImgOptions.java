// Stand-in for the image picker's ImgOptions (tp.xz): how many images one pick may return, and whether the
// picker offers the camera. The callers always pass (1, false): one image per pick, no camera.
package tp.xz.bean;

public class ImgOptions {
	public final int max;
	public final boolean camera;

	public ImgOptions(int max, boolean camera) {
		this.max = max;
		this.camera = camera;
	}
}
