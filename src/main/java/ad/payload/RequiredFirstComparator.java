/*
 * Casts both arguments to PayloadSource and passes their required flags to the helper, right
 * operand's flag first.
 */
package ad.payload;

import java.util.Comparator;

/**
 * Orders required sources first.
 */
public final class RequiredFirstComparator implements Comparator {
	@Override
	public final int compare(Object left, Object right) {
    	return com.google.common.base.m_2.t(((PayloadSource) right).isRequired(), ((PayloadSource) left).isRequired());
    }
}
