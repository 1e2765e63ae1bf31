/*
 * Stateless math helpers for the game: random ranges, screen-style angles, distances, circle hit
 * tests, rounding and wrapping values into a range. The GameObject overloads just pass each
 * object's getPosition() and getRadius() on to the Vector2 versions.
 */
package com.quadavo.pumpkinsmash.util;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.pumpkinsmash.game.objects.GameObject;

import java.math.BigDecimal;
import java.util.Random;

public class MathEx {

    public static int randInt(int min, int max) {
        Random rand = new Random();

        // Inclusive at both ends. randInt(2, 7) calls nextInt(6), giving 0..5, then adds 2 for
        // 2..7.
        return rand.nextInt((max - min) + 1) + min;
    }

    public static double randDouble(double min, double max) {
        Random r = new Random();
        // Result lies in [min, max), because nextDouble is below 1.
        return min + (max - min) * r.nextDouble();
    }

    public static float randFloat(float min, float max) {
        Random r = new Random();
        return min + (max - min) * r.nextFloat();
    }

    public static float getAngle(final Vector2 point1, final Vector2 point2) {
        final float dx = point2.x - point1.x;
        // dy is negated, so the atan2 result has the opposite sign of the usual counterclockwise
        // angle.
        final float dy = -(point2.y - point1.y);
        float inRads = (float) Math.atan2(dy, dx);
        // Folds the angle into (0, 2pi]. A target straight up (0, 1) gives pi/2 and straight down
        // gives 3pi/2. Straight right gives -0.0 from atan2, which is not below 0, so the result
        // is 2pi rather than 0.
        if (inRads < 0)
            inRads = Math.abs(inRads);
        else
            inRads = (float) ((Math.PI * 2) - inRads);
        return inRads;
    }

    public static float getAngleDegree(final Vector2 point1, final Vector2 point2) {
        return (float) Math.toDegrees(getAngle(point1, point2));
    }

    public static float getDistance(Vector2 point1, Vector2 point2) {
        return (float) Math.sqrt(Math.pow(point2.x - point1.x, 2.0) + Math.pow(point2.y - point1.y, 2.0));
    }

    public static float pow(float value, float n) {
        return (float) Math.pow(value, n);
    }

    public static float pow(float value) {
        return pow(value, 2f);
    }

    public static float getDistance(GameObject obj1, GameObject obj2) {
        return getDistance(obj1.getPosition(), obj2.getPosition());
    }

    public static float getAngleDegree(GameObject obj1, GameObject obj2) {
        return getAngleDegree(obj1.getPosition(), obj2.getPosition());
    }

    public static boolean pointInCircle(GameObject obj, Vector2 point) {
        return MathEx.pointInCircle(obj.getPosition(), point, obj.getRadius());
    }

    public static boolean pointInCircle(Vector2 center, Vector2 point, float raduis) {
        // Compares squared distances, so no square root is needed. The test is strict, so a point
        // exactly on the radius counts as outside.
        return ((pow(point.x - center.x) + pow(point.y - center.y)) < pow(raduis));

    }

    public static float round(float value, int decimalPlace) {
        // Scales, rounds to the nearest whole number, then scales back. round(3.14159, 2) gives
        // 314.159, then 314, then 3.14.
        return (float) (Math.round(value * Math.pow(10, decimalPlace)) / Math.pow(10, decimalPlace));
    }

    public static float roundBigDecimal(float d, int decimalPlace) {
        // Starts from Float.toString, so rounding works on the printed decimal digits. 1.005f
        // becomes "1.005", which rounds half-up to 1.01.
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    public static double normalizeAngle(double value, double start, double end) {
        double width = end - start;
        double offsetValue = value - start;
        // Wraps value into [start, end). With start 0 and end 360, 370 gives 10, and -30 gives
        // floor(-30/360) = -1, so -30 + 360 = 330.
        return (offsetValue - (Math.floor(offsetValue / width) * width)) + start;
    }
}
