/*
 * Plain JUnit test of the quint ease curves at their midpoint and both ends.
 */
package unnamed;

import android.view.animation.Interpolator;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EaseQuintInterpolatorTest {

	@Test
	public void quintCurvesMeetTheirEnds() {
		Interpolator in = new EaseInQuintInterpolator(), out = new EaseOutQuintInterpolator();
		// The asserted values are those of t^5 and 1 − (1 − t)^5 at t = 0.5: 0.5^5 = 0.03125 and 1
		// − 0.03125 = 0.96875.
		assertEquals(0.03125f, in.getInterpolation(0.5f), 1e-6f);
		assertEquals(0.96875f, out.getInterpolation(0.5f), 1e-6f);
		for (Interpolator curve : new Interpolator[] {in, out}) {
			assertEquals(0f, curve.getInterpolation(0f), 1e-6f);
			assertEquals(1f, curve.getInterpolation(1f), 1e-6f);
		}
	}
}
