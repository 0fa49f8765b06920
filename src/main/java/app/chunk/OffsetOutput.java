package app.chunk;

import k3.l_2;
import k3.w_2;
import k3.x_2;
import k3.y_2;

/**
 * An output that adds a fixed offset to the seek points of the seek maps passed to it.
 */
@Deprecated
public final class OffsetOutput implements l_2 {

    public final long offsetUs;
    public final l_2 output;

    /**
     * @param offsetUs The offset added to each seek point.
     * @param output The underlying output.
     */
    public OffsetOutput(long offsetUs, l_2 output) {
        this.offsetUs = offsetUs;
        this.output = output;
    }

    @Override
    public void u(w_2 seekMap) {
        // Only the seek points change; f() and i() are delegated unchanged.
        output.u(new w_2() {
            @Override
            public boolean f() {
                return seekMap.f();
            }

            @Override
            public a_2 g(long timeUs) {
                // Both returned points get offsetUs added to their b value, while a stays as is.
                // For example, b = 1000000 with offsetUs 500000 gives 1500000.
                a_2 seekPoints = seekMap.g(timeUs);
                return new a_2(new x_2(
                        seekPoints.a.a, seekPoints.a.b + offsetUs),
                        new x_2(seekPoints.b.a,
                                seekPoints.b.b
                                        + offsetUs));
            }

            @Override
            public long i() {
                return seekMap.i();
            }
        });
    }

    /**
     * Track outputs pass through untouched, so only seek map points carry the offset.
     */
    @Override
    public y_2 e(int id, int type) {
        return output.e(id, type);
    }

    @Override
    public void a() {
        output.a();
    }

}
