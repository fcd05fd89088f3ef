/*
 * Three-component vector arithmetic. add, multiply and rotate return new vectors and change
 * neither this vector nor the argument.
 */
package core.geom;

public class Vector3D {

    public double x;
    public double y;
    public double z;

    public Vector3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3D add(Vector3D other) {
        return new Vector3D(x + other.x, y + other.y, z + other.z);
    }

    public Vector3D multiply(double factor) {
        return new Vector3D(x * factor, y * factor, z * factor);
    }

    /**
     * Rotates this vector about axis (any length but zero) by angle radians, by Rodrigues' formula.
     */
    public Vector3D rotate(Vector3D axis, double angle) {
        // A zero axis makes length 0 and every component of the result NaN.
        double length = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        Vector3D k = axis.multiply(1 / length);
        // This is k × v. Example: rotating (0, 0, 1) about (0, 1, 0) by π/2 gives cross (1, 0, 0)
        // and dot 0, so the result is (1, 0, 0) up to rounding.
        Vector3D cross = new Vector3D(k.y * z - k.z * y, k.z * x - k.x * z, k.x * y - k.y * x);
        double dot = k.x * x + k.y * y + k.z * z;
        return multiply(Math.cos(angle)).add(cross.multiply(Math.sin(angle))).add(k.multiply(dot * (1 - Math.cos(angle))));
    }

    @Override
    public String toString() {
        return String.format("(%.3f, %.3f, %.3f)", x, y, z);
    }
}
