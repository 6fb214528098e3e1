/*
 * Converts between Android ARGB colours, CIE xy chromaticity, a 0..100 hue value and colour
 * temperature in mireds, using sRGB matrices and gamma curves. Chromaticity mostly travels as x
 * and y scaled by 65536 and truncated: ColorValuetoXY and ColorTempValuetoXY produce that form and
 * XYtoColorTempValue reads it, while XYtoColorValue uses its x and y directly as fractions. No
 * state is kept between calls, and each single-coordinate helper reruns the full two-coordinate
 * conversion.
 */
package owon.sdk.util;

import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;

public class ColorXYUtil {

    /**
     * Rebuilds XYZ from x, y and brightness, converts it to gamma-encoded sRGB and keeps only the
     * hue, returned as 100*(1 - hue/360) truncated, so 0..100. Red (hue 0) gives 100, green (hue
     * 120) gives 66 and blue (hue 240) gives 33.
     */
    public int XYtoColorValue(int bri, double x, double y) {
        Log.i("yyyyyyyy", y + "");
        // bri 255 gives Y 100; bri 128 gives about 50.2.
        double Y = (double) (bri * 100 / 255.0);
        double X = x * (Y / y);
        double Z = (1.0 - x - y) * (Y / y);
        double var_X = X / 100.0;
        double var_Y = Y / 100.0;
        double var_Z = Z / 100.0;

        // Linear sRGB from XYZ; for chromaticities outside the sRGB gamut components can fall
        // below 0 or above 1, which the clamp below absorbs.
        double var_R = (3.2406 * var_X) + (-1.5372 * var_Y) + (-0.4986 * var_Z);
        double var_G = (-0.9689 * var_X) + (1.8758 * var_Y) + (0.0415 * var_Z);
        double var_B = (0.0557 * var_X) + (-0.204 * var_Y) + (1.057 * var_Z);

        // sRGB gamma companding
        if (var_R > 0.0031308) var_R = 1.055 * (Math.pow(var_R, 0.4166666666666667)) - 0.055;
        else                   var_R = 12.92 * var_R;

        if (var_G > 0.0031308) var_G = 1.055 * (Math.pow(var_G, 0.4166666666666667)) - 0.055;
        else                   var_G = 12.92 * var_G;

        if (var_B > 0.0031308) var_B = 1.055 * (Math.pow(var_B, 0.4166666666666667)) - 0.055;
        else                   var_B = 12.92 * var_B;

        // Clamping to 0..1 keeps each channel in 0..255; the cast truncates, so 0.999 gives 254.
        int R = (int) (Math.max(0.0, Math.min(1.0, var_R)) * 255);
        int G = (int) (Math.max(0.0, Math.min(1.0, var_G)) * 255);
        int B = (int) (Math.max(0.0, Math.min(1.0, var_B)) * 255);
        // Alpha has no effect here, since only the hue from colorToHSV is used.
        int color = Color.argb(1, R, G, B);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // hue mapped to a 0..1 fraction of a turn, counted the other way round
        float H = (float) (2 * Math.PI + Math.toRadians(-hsv[0]));
        float value = (float) (H / (2.0 * Math.PI));
        Log.e("TAG", "TAG parse " + x + " " + y + " " + X + " " + Y + " " + Z +
                " " + var_R + " " + var_G + " " + var_B + " " + color + " " + H + " " + value);
        return (int) (value * 100);
    }

    /**
     * Linearises each channel with the inverse sRGB curve, scales to 0..100, applies the
     * sRGB-to-XYZ matrix and normalises to x and y; alpha is ignored. White gives X 95.05, Y 100,
     * Z 108.9, so x 0.3127 and y 0.3290, returned as {20494, 21561}.
     */
    public int[][] ColorValuetoXY(int colorvalue) {
        int[][] value = new int[1][2];
        final int r = Color.red(colorvalue);
        final int g = Color.green(colorvalue);
        final int b = Color.blue(colorvalue);
        Log.e("TAGcolor", "TAG" + "r=" + r + " g=" + g + " b=" + b);

        double var_R = r / 255.0;
        double var_G = g / 255.0;
        double var_B = b / 255.0;

        if (var_R > 0.04045) var_R = Math.pow((var_R + 0.055) / 1.055, 2.4);
        else var_R = var_R / 12.92;
        if (var_G > 0.04045) var_G = Math.pow((var_G + 0.055) / 1.055, 2.4);
        else var_G = var_G / 12.92;
        if (var_B > 0.04045) var_B = Math.pow((var_B + 0.055) / 1.055, 2.4);
        else var_B = var_B / 12.92;

        var_R = var_R * 100.0;
        var_G = var_G * 100.0;
        var_B = var_B * 100.0;

        double X = var_R * 0.4124 + var_G * 0.3576 + var_B * 0.1805;
        double Y = var_R * 0.2126 + var_G * 0.7152 + var_B * 0.0722;
        double Z = var_R * 0.0193 + var_G * 0.1192 + var_B * 0.9505;

        double x, y;
        // For black X+Y+Z is 0 and x, y become NaN; the int casts below turn NaN into 0, so black
        // returns {0, 0}.
        x = X / (X + Y + Z);
        y = Y / (X + Y + Z);
        Log.e("TAGcolor", "TAG" + "x=" + x + " y=" + y + " X=" + X + " Y=" + Y + " Z=" + Z + "");

        value[0][0] = (int) (x * 65536);
        value[0][1] = (int) (y * 65536);
        return value;
    }

    /**
     * Runs the whole conversion and keeps only x; calling ColorValuetoY as well converts twice.
     */
    public int ColorValuetoX(int colorvalue) {
        int[][] value = ColorValuetoXY(colorvalue);
        return value[0][0];
    }

    public int ColorValuetoY(int colorvalue) {
        int[][] value = ColorValuetoXY(colorvalue);
        return value[0][1];
    }


    // Returns the colour temperature in mireds, capped at 370; -1 for black.
    public int XYtoColorTempValue(int bri, double x, double y1) {

        // Inputs are in the 65536-scaled form, so 20494 becomes about 0.3127.
        double x1 = x / 65536.0;
        double y2 = y1 / 65536.0;



        // With y nonzero, bri 0 makes all three XYZ values 0, which the black test below catches.
        double Y1 = (double) (bri * 100 / 255.0);
        double X1 = x1 * (Y1 / y2);
        double Z1 = (1.0 - x1 - y2) * (Y1 / y2);

        // reciprocal temperatures of the isotemperature lines below
        double[] table = {2.2250738585072014e-308, 1.000000e-005, 2.000000e-005, 3.000000e-005,
                4.000000e-005, 5.000000e-005, 6.000000e-005, 7.000000e-005, 8.000000e-005,
                9.000000e-005, 0.000100, 0.000125, 0.000150, 0.000175, 0.000200, 0.000225,
                0.000250, 0.000275, 0.000300, 0.000325, 0.000350, 0.000375, 0.000400, 0.000425,
                0.000450, 0.000475, 0.000500, 0.000525, 0.000550, 0.000575, 0.000600};

        // isotemperature lines: point (u, v) and slope t
        class UVT {
            double u;
            double v;
            double t;
        }
        // The 31 lines are in the same order as table, so index i pairs a line with its reciprocal
        // temperature.
        ArrayList<UVT> uvtArrayList = new ArrayList<>();
        UVT uvt = new UVT();
        uvt.u = 1.80060e-001;
        uvt.v = 2.63520e-001;
        uvt.t = -2.43410e-001;
        uvtArrayList.add(uvt);
        UVT uvt1 = new UVT();
        uvt1.u = 1.80660e-001;
        uvt1.v = 2.65890e-001;
        uvt1.t = -2.54790e-001;
        uvtArrayList.add(uvt1);
        UVT uvt2 = new UVT();
        uvt2.u = 1.81330e-001;
        uvt2.v = 2.68460e-001;
        uvt2.t = -2.68760e-001;
        uvtArrayList.add(uvt2);
        UVT uvt3 = new UVT();
        uvt3.u = 1.82080e-001;
        uvt3.v = 2.71190e-001;
        uvt3.t = -2.85390e-001;
        uvtArrayList.add(uvt3);
        UVT uvt4 = new UVT();
        uvt4.u = 1.82930e-001;
        uvt4.v = 2.74070e-001;
        uvt4.t = -3.04700e-001;
        uvtArrayList.add(uvt4);
        UVT uvt5 = new UVT();
        uvt5.u = 1.83880e-001;
        uvt5.v = 2.77090e-001;
        uvt5.t = -3.26750e-001;
        uvtArrayList.add(uvt5);
        UVT uvt6 = new UVT();
        uvt6.u = 1.84940e-001;
        uvt6.v = 2.80210e-001;
        uvt6.t = -3.51560e-001;
        uvtArrayList.add(uvt6);
        UVT uvt7 = new UVT();
        uvt7.u = 1.86110e-001;
        uvt7.v = 2.83420e-001;
        uvt7.t = -3.79150e-001;
        uvtArrayList.add(uvt7);
        UVT uvt8 = new UVT();
        uvt8.u = 1.87400e-001;
        uvt8.v = 2.86680e-001;
        uvt8.t = -4.09550e-001;
        uvtArrayList.add(uvt8);
        UVT uvt9 = new UVT();
        uvt9.u = 1.88800e-001;
        uvt9.v = 2.89970e-001;
        uvt9.t = -4.42780e-001;
        uvtArrayList.add(uvt9);
        UVT uvt10 = new UVT();
        uvt10.u = 1.90320e-001;
        uvt10.v = 2.93260e-001;
        uvt10.t = -4.78880e-001;
        uvtArrayList.add(uvt10);
        UVT uvt11 = new UVT();
        uvt11.u = 1.94620e-001;
        uvt11.v = 3.01410e-001;
        uvt11.t = -5.82040e-001;
        uvtArrayList.add(uvt11);
        UVT uvt12 = new UVT();
        uvt12.u = 1.99620e-001;
        uvt12.v = 3.09210e-001;
        uvt12.t = -7.04710e-001;
        uvtArrayList.add(uvt12);
        UVT uvt13 = new UVT();
        uvt13.u = 2.05250e-001;
        uvt13.v = 3.16470e-001;
        uvt13.t = -8.49010e-001;
        uvtArrayList.add(uvt13);
        UVT uvt14 = new UVT();
        uvt14.u = 2.11420e-001;
        uvt14.v = 3.23120e-001;
        uvt14.t = -1.01820e+000;
        uvtArrayList.add(uvt14);
        UVT uvt15 = new UVT();
        uvt15.u = 2.18070e-001;
        uvt15.v = 3.29090e-001;
        uvt15.t = -1.21680e+000;
        uvtArrayList.add(uvt15);
        UVT uvt16 = new UVT();
        uvt16.u = 2.25110e-001;
        uvt16.v = 3.34390e-001;
        uvt16.t = -1.45120e+000;
        uvtArrayList.add(uvt16);
        UVT uvt17 = new UVT();
        uvt17.u = 2.32470e-001;
        uvt17.v = 3.39040e-001;
        uvt17.t = -1.72980e+000;
        uvtArrayList.add(uvt17);
        UVT uvt18 = new UVT();
        uvt18.u = 2.40100e-001;
        uvt18.v = 3.43080e-001;
        uvt18.t = -2.06370e+000;
        uvtArrayList.add(uvt18);
        UVT uvt19 = new UVT();
        uvt19.u = 2.47920e-001;
        uvt19.v = 3.46550e-001;
        uvt19.t = -2.46810e+000;
        uvtArrayList.add(uvt19);
        UVT uvt20 = new UVT();
        uvt20.u = 2.55910e-001;
        uvt20.v = 3.49510e-001;
        uvt20.t = -2.96410e+000;
        uvtArrayList.add(uvt20);
        UVT uvt21 = new UVT();
        uvt21.u = 2.64000e-001;
        uvt21.v = 3.52000e-001;
        uvt21.t = -3.58140e+000;
        uvtArrayList.add(uvt21);
        UVT uvt22 = new UVT();
        uvt22.u = 2.72180e-001;
        uvt22.v = 3.54070e-001;
        uvt22.t = -4.36330e+000;
        uvtArrayList.add(uvt22);
        UVT uvt23 = new UVT();
        uvt23.u = 2.80390e-001;
        uvt23.v = 3.55770e-001;
        uvt23.t = -5.37620e+000;
        uvtArrayList.add(uvt23);
        UVT uvt24 = new UVT();
        uvt24.u = 2.88630e-001;
        uvt24.v = 3.57140e-001;
        uvt24.t = -6.72620e+000;
        uvtArrayList.add(uvt24);
        UVT uvt25 = new UVT();
        uvt25.u = 2.96850e-001;
        uvt25.v = 3.58230e-001;
        uvt25.t = -8.59550e+000;
        uvtArrayList.add(uvt25);
        UVT uvt26 = new UVT();
        uvt26.u = 3.05050e-001;
        uvt26.v = 3.59070e-001;
        uvt26.t = -1.13240e+001;
        uvtArrayList.add(uvt26);
        UVT uvt27 = new UVT();
        uvt27.u = 3.13200e-001;
        uvt27.v = 3.59680e-001;
        uvt27.t = -1.56280e+001;
        uvtArrayList.add(uvt27);
        UVT uvt28 = new UVT();
        uvt28.u = 3.21290e-001;
        uvt28.v = 3.60110e-001;
        uvt28.t = -2.33250e+001;
        uvtArrayList.add(uvt28);
        UVT uvt29 = new UVT();
        uvt29.u = 3.29310e-001;
        uvt29.v = 3.60380e-001;
        uvt29.t = -4.07700e+001;
        uvtArrayList.add(uvt29);
        UVT uvt30 = new UVT();
        uvt30.u = 3.37240e-001;
        uvt30.v = 3.60510e-001;
        uvt30.t = -1.16450e+002;
        uvtArrayList.add(uvt30);
        double dT = 0;
        double kelvin = 0;
        if (X1 < 1e-20 && Y1 < 1e-20 && Z1 < 1e-20) {
            return -1;
        } else {
            // CIE 1960 u and v of the colour.
            double U = 4 * X1 / (15 * Y1 + X1 + 3 * Z1);
            double V = 6 * Y1 / (15 * Y1 + X1 + 3 * Z1);
            double test = 0;
            double last = 0;
            int i = 0;
            // find the first pair of lines the point lies between
            for (i = 0; i < 31; i++) {
                last = test;
                // Vertical offset of (U, V) from line i; its sign tells which side of the line the
                // point lies on.
                test = V - uvtArrayList.get(i).v - uvtArrayList.get(i).t * (U - uvtArrayList.get(i).u);
                if (i > 0) {
                    // A sign change between lines i-1 and i means the point lies between them, and
                    // i stays the upper index.
                    if ((test < 0 && last >= 0) || (test >= 0 && last < 0)) {
                        break;
                    }
                }
            }
            // No sign change across all 31 lines leaves i at 31, reported as the 370 cap.
            if (i == 31) {
                return 370;
            } else {
                // Dividing by sqrt(1 + t*t) turns each vertical offset into a perpendicular
                // distance.
                test = test / Math.sqrt(1 + uvtArrayList.get(i).t * uvtArrayList.get(i).t);
                last = last / Math.sqrt(1 + uvtArrayList.get(i - 1).t * uvtArrayList.get(i - 1).t);
                // Fraction of the way from line i-1 to line i; with opposite signs it lies in
                // 0..1, so distances 0.002 and -0.002 give 0.5.
                dT = last / (last - test);
                double kel = 0;
                kel = 1 / LERP(table[i - 1], table[i], dT);
                Log.e("ppppppppp" + kel, "xxxxxxxxxx" + (int) (1 / kel * 1e6));
                kelvin = (int) (1 / kel * 1e6);
                // Values above 370 mireds, warmer than about 2703 K, are clamped.
                if (kelvin > 370) {
                    return 370;
                } else if (kelvin < 0) {
                    return 0;
                } else {
                    return (int) kelvin;
                }
            }
        }
    }

    /**
     * Takes mireds, the unit XYtoColorTempValue returns, converts to kelvin, takes x from a cubic
     * in 1/T chosen by range, and returns 65536-scaled truncated x and y as doubles. For 250
     * mireds T is 4000, x about 0.3803, y about 0.3826, giving about {24926, 25074}.
     */
    public double[][] ColorTempValuetoXY(int Ktmp) {
        double x, y;
        double value[][] = new double[1][2];
        // Tested first because the integer division below would throw ArithmeticException for 0.
        if (Ktmp == 0) {
            value[0][0] = 0;
            value[0][1] = 0;
        } else {
            // Integer division truncates: 143 gives 6993 K, the first range, and 142 gives 7042 K,
            // the second.
            int T = 1000000 / Ktmp;
            double T2 = Math.pow(T, 2);
            double T3 = Math.pow(T, 3);
            if (T >= 4000 && T <= 7000) {
                x = (-4.607 * Math.pow(10, 9) / T3)
                        + (2.9678 * Math.pow(10, 6) / T2)
                        + (0.09911 * Math.pow(10, 3) / T)
                        + 0.244063;
            } else if (T > 7000 && T < 25000) {
                x = (-2.0064 * Math.pow(10, 9) / T3)
                        + (1.9018 * Math.pow(10, 6) / T2)
                        + (0.24748 * Math.pow(10, 3) / T)
                        + 0.23704;
            } else if (T >= 1667 && T < 4000) {
                // Warm whites, down to the 370-mired cap (2702 K), take x from the Planckian locus.
                x = (-0.2661239 * Math.pow(10, 9) / T3)
                        - (0.2343589 * Math.pow(10, 6) / T2)
                        + (0.8776956 * Math.pow(10, 3) / T)
                        + 0.179910;
            } else {
                // Below 1667 K, at or above 25000 K, or for negative Ktmp, x is 0. Then y is
                // -0.275 and the pair is {0, -18022}.
                x = 0;
            }
            // y follows from x on one quadratic for all three ranges.
            y = -3 * Math.pow(x, 2) + 2.87 * x - 0.275;
            value[0][0] = (int) (x * 65536);
            value[0][1] = (int) (y * 65536);
        }
        return value;
    }

    /**
     * Linear interpolation: c 0 gives a, c 1 gives b, c 0.5 the midpoint.
     */
    public double LERP(double a, double b, double c) {
        return (b - a) * c + a;
    }

    /**
     * The cast loses nothing, since the value already holds a truncated whole number; the whole
     * conversion runs for x alone.
     */
    public int ColorTempValuetoX(int colorvalue) {
        double value[][] = ColorTempValuetoXY(colorvalue);
        return (int) value[0][0];
    }

    public int ColorTempValuetoY(int colorvalue) {
        double value[][] = ColorTempValuetoXY(colorvalue);
        return (int) value[0][1];
    }
}
