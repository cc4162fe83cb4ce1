package com.google.android.gms.internal.playcore_hsdp;

/**
 * Implementation of {@link Supplier} that wraps another supplier, memoizing the value returned.
 * The delegate supplier will be called once and only once per Supplier instance.
 */
public final class MemoizedSupplier implements Supplier {
	public final MonitorLock lock = new MonitorLock();

	// Not final: cleared once the delegate's value has been stored.
	public volatile Supplier supplier;
	public Object value;

	public MemoizedSupplier(Supplier delegate) {
		this.supplier = delegate;
	}

	@Override
	public final Object get() {
		// Use double-checked locking to avoid the monitor in the common flow.
		if (supplier != null) {
			synchronized (lock) {
				if (supplier != null) {
					// The delegate runs under the lock, so concurrent first callers wait and it
					// runs once. If it throws, supplier stays set and the next get retries.
					value = supplier.get();
					// Cleared only after value is stored. This volatile write publishes value to
					// threads that later see null and return value without locking.
					supplier = null;
					return value;
				}
			}
		}
		return value;
	}

	@Override
	public final String toString() {
		// The volatile field is read once, so the null check and the string use the same value.
		Object delegate = supplier;
		if (delegate == null) {
			delegate = "<supplier that returned " + value + ">";
		}
		return "Suppliers.memoize(" + delegate + ")";
	}
}
