// Stand-in for the image picker's ImgOptions (tp.xz): how many images one pick may return. The callers always
// pass (1, false): one image per pick; the second value (no camera) is not used by the stand-in.
package tp.xz.bean;

public class ImgOptions {
	public final int max;

	public ImgOptions(int max, boolean camera) {
		this.max = max;
	}
}
