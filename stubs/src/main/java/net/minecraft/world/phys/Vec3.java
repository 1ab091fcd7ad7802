// Stand-in for Minecraft's Vec3: an immutable 3D vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }

    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }


    public double lengthSqr() { return x * x + y * y + z * z; }

    public double length() { return Math.sqrt(lengthSqr()); }

    public double horizontalDistance() { return Math.sqrt(x * x + z * z); }

    public Vec3 normalize() {
        double length = length();
        return length < 1.0E-5 ? ZERO : scale(1 / length);
    }

    /** Rotates about the y axis by an angle in radians. */
    public Vec3 yRot(float angle) {
        // Exact Math trig; Minecraft uses Mth's table lookups, so results differ slightly.
        double cos = Math.cos(angle), sin = Math.sin(angle);
        return new Vec3(x * cos + z * sin, y, z * cos - x * sin);
    }

    /** The unit look vector of a pitch and yaw in degrees. */
    public static Vec3 directionFromRotation(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
