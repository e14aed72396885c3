/*
 * Holds int arrays, each paired with named position constants that share its prefix. In every
 * group the constants run from 0 to the array length minus one, so each one can index its array.
 * No code here reads the arrays; they only hold the values. Grouping, ordering and counts must
 * stay matched when entries change.
 */
package vn.torratro.android.common;

public final class StyleableRes {

	/**
	 * Common has a single entry, so its only position is 0.
	 */
	public static final int Common_effectColor = 0x00000000;

	public static final int[] Common = { 0x7f010028 };

	// LoadingImageView
	public static final int LoadingImageView_isResize = 0x00000000;
	public static final int LoadingImageView_isStoreLargeFile = 0x00000001;
	public static final int LoadingImageView_widthRoundedCorner = 0x00000002;
	public static final int LoadingImageView_scaleSize = 0x00000003;
	public static final int LoadingImageView_width = 0x00000004;
	public static final int LoadingImageView_height = 0x00000005;
	public static final int LoadingImageView_roundedCorner = 0x00000006;
	/**
	 * Seven entries, indexed 0 to 6. For example, LoadingImageView_height is 5 and selects the
	 * sixth entry.
	 */
	public static final int[] LoadingImageView = { 0x7f010029, 0x7f01002a,
			0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f };

	// PhotoStrip
	public static final int PhotoStrip_photoSize = 0x00000000;
	public static final int PhotoStrip_photoSpacing = 0x00000001;
	public static final int PhotoStrip_photoBorder = 0x00000002;
	public static final int PhotoStrip_photoBorderStroke = 0x00000003;
	public static final int PhotoStrip_photoBorderStrokeColor = 0x00000004;
	public static final int PhotoStrip_photoBorderColor = 0x00000005;
	/**
	 * Six entries, indexed 0 to 5. PhotoStrip_photoBorderColor is 5, the last position.
	 */
	public static final int[] PhotoStrip = { 0x7f01001d, 0x7f01001e, 0x7f01001f,
			0x7f010020, 0x7f010021, 0x7f010022 };

	// SegmentedButton
	public static final int SegmentedButton_gradientColorOnStart = 0x00000000;
	public static final int SegmentedButton_gradientColorOnEnd = 0x00000001;
	public static final int SegmentedButton_gradientColorOffStart = 0x00000002;
	public static final int SegmentedButton_gradientColorOffEnd = 0x00000003;
	public static final int SegmentedButton_gradientColorSelectedStart = 0x00000004;
	public static final int SegmentedButton_gradientColorSelectedEnd = 0x00000005;
	public static final int SegmentedButton_segmentStrokeColor = 0x00000006;
	public static final int SegmentedButton_segmentStrokeWidth = 0x00000007;
	public static final int SegmentedButton_cornerRadius = 0x00000008;
	public static final int SegmentedButton_btnPaddingTop = 0x00000009;
	public static final int SegmentedButton_btnPaddingBottom = 0x0000000a;
	/**
	 * Eleven entries, indexed 0 to 10. SegmentedButton_btnPaddingBottom is 0x0a, which is 10, the
	 * last position.
	 */
	public static final int[] SegmentedButton = { 0x7f010012, 0x7f010013,
			0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
			0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c };

	// Semantics
	public static final int Semantics_radiusTopLeft = 0x00000000;
	public static final int Semantics_radiusTopRight = 0x00000001;
	public static final int Semantics_radiusBottomLeft = 0x00000002;
	public static final int Semantics_radiusBottomRight = 0x00000003;
	public static final int Semantics_useColorInConfig = 0x00000004;
	/**
	 * Five entries, indexed 0 to 4. Semantics_useColorInConfig is the last.
	 */
	public static final int[] Semantics = { 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027 };

	/**
	 * VenueView has two entries, indexed 0 and 1.
	 */
	public static final int VenueView_checkinButton = 0x00000000;
	public static final int VenueView_collapsible = 0x00000001;

	public static final int[] VenueView = { 0x7f010010, 0x7f010011 };
}
