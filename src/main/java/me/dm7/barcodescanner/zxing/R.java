package me.dm7.barcodescanner.zxing;

public final class R {
	public static final class attr {
		public static final int borderAlpha = 0x7f01010d;
		public static final int borderColor = 0x7f010107;
		public static final int borderLength = 0x7f010109;
		public static final int borderWidth = 0x7f0100e6;
		public static final int cornerRadius = 0x7f01010b;
		public static final int finderOffset = 0x7f01010e;
		public static final int laserColor = 0x7f010106;
		public static final int laserEnabled = 0x7f010105;
		public static final int maskColor = 0x7f010108;
		public static final int roundedCorner = 0x7f01010a;
		public static final int shouldScaleToFill = 0x7f010104;
		public static final int squaredFinder = 0x7f01010c;
	}
	public static final class color {
		public static final int viewfinder_border = 0x7f0e00ec;
		public static final int viewfinder_laser = 0x7f0e00ed;
		public static final int viewfinder_mask = 0x7f0e00ee;
	}
	public static final class integer {
		public static final int viewfinder_border_length = 0x7f0b0000;
		public static final int viewfinder_border_width = 0x7f0b0001;
	}
	public static final class styleable {
		public static final int[] BarcodeScannerView = {
				0x7f0100e6, 0x7f010104, 0x7f010105, 0x7f010106,
				0x7f010107, 0x7f010108, 0x7f010109, 0x7f01010a,
				0x7f01010b, 0x7f01010c, 0x7f01010d, 0x7f01010e
		};
		public static final int BarcodeScannerView_borderAlpha = 10;
		public static final int BarcodeScannerView_borderColor = 4;
		public static final int BarcodeScannerView_borderLength = 6;
		public static final int BarcodeScannerView_borderWidth = 0;
		public static final int BarcodeScannerView_cornerRadius = 8;
		public static final int BarcodeScannerView_finderOffset = 11;
		public static final int BarcodeScannerView_laserColor = 3;
		public static final int BarcodeScannerView_laserEnabled = 2;
		public static final int BarcodeScannerView_maskColor = 5;
		public static final int BarcodeScannerView_roundedCorner = 7;
		public static final int BarcodeScannerView_shouldScaleToFill = 1;
		public static final int BarcodeScannerView_squaredFinder = 9;
	}
}
