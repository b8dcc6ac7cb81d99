/*
 * Stores connection settings in a mutable bean: strings, two ints, a boolean, and a nested
 * TargetEndpoint bean that the outer object holds through its target field. Getters, setters,
 * equals, hashCode and toString all read System.currentTimeMillis before doing their work. Each
 * then compares the difference against one fixed constant on every exit path. Equality and hashing
 * go field by field over matching field lists, and the outer class hands its target to
 * TargetEndpoint's own equals and hashCode. Setters only assign, with no checks and no copying, so
 * callers share whatever references they pass in.
 */
package unnamed;

import java.util.Arrays;

// Each accessor times itself and prints the elapsed time once it exceeds a fixed threshold.
public class ConnectionSettings {
	/**
	 * These credential and address strings start as null. equals, hashCode and toString read them
	 * back through the getters, not the fields directly.
	 */
	private String password;
	private String userName;
	private String realm;
	private String host;
	private String path;
	/**
	 * Defaults to 0, so a fresh instance reports isRetryDisabled true until setRetryCount stores a
	 * non-zero value.
	 */
	private int retryCount;
	/**
	 * Stored exactly as given. setPort accepts 0, negatives or any other int.
	 */
	private int port;

	public int getPort() {
		// The start time is taken just before the field read, so the span covers only that read.
		// System.currentTimeMillis follows the wall clock, so a clock adjustment between the two
		// calls can skew elapsed either way.
		long time = System.currentTimeMillis();

		// The field goes into a local first, so the timing check can run after the read and the
		// method still returns the value read before it.
		int value = this.port;
		long elapsed = System.currentTimeMillis() - time;
		// Only a span strictly greater than the constant prints. Equal or smaller spans fall
		// through to the return with no output.
		if (elapsed > 1709279394766L) {
			// The printed text is the elapsed count followed by the StringDecoder.decode result.
			// Every timing site in the class passes that call the same pair of empty arrays.
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public String getUserName() {
		long time = System.currentTimeMillis();

		// Returns the stored reference itself, which is null if setUserName was never called.
		String value = this.userName;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public String getHost() {
		long time = System.currentTimeMillis();

		// Same pattern as the other getters: read into a local, run the timing check, return the
		// local.
		String value = this.host;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	/**
	 * A plain assignment with the same timing around it. The last call wins, and no other field
	 * changes.
	 */
	public void setPort(final int port) {
		final long time = System.currentTimeMillis();

		this.port = port;

		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getPath() {
		long time = System.currentTimeMillis();

		// Returns null until setPath has stored a value.
		String value = this.path;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public void setPath(final String path) {
		final long time = System.currentTimeMillis();

		// Nothing is normalised, so an empty string and null are stored as different values.
		// equals then finds them unequal.
		this.path = path;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public String getRealm() {
		long time = System.currentTimeMillis();

		String value = this.realm;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public int getRetryCount() {
		long time = System.currentTimeMillis();

		// The raw count, with no lower bound. isRetryDisabled builds on this same field.
		int value = this.retryCount;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public String getToken() {
		long time = System.currentTimeMillis();

		// token is declared further down. Java resolves field names regardless of declaration
		// order, so this reads the same field that setToken writes.
		String value = this.token;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public void setToken(final String token) {
		final long time = System.currentTimeMillis();

		// Stores the caller's string as is. A null here makes toString show the text null for this
		// field.
		this.token = token;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Declared after the accessors that use it. Where a field is declared has no effect on equals
	 * or hashCode, because both list their fields explicitly.
	 */
	private String token;
	/**
	 * A reference to a separate mutable TargetEndpoint. setTarget keeps the caller's instance, so
	 * later changes made through it show up in this object's equals, hashCode and toString.
	 */
	private TargetEndpoint target;
	/**
	 * The explicit false matches the boolean default. hashCode maps this field to 79 when true and
	 * 97 when false.
	 */
	private boolean enabled = false;

	public TargetEndpoint getTarget() {
		long time = System.currentTimeMillis();

		// May be null. equals and hashCode both handle a null target without calling into
		// TargetEndpoint.
		TargetEndpoint value = this.target;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public void setTarget(final TargetEndpoint target) {
		final long time = System.currentTimeMillis();

		// null is accepted. Two settings whose targets are both null compare equal on this field.
		this.target = target;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public boolean isRetryDisabled() {
		long time = System.currentTimeMillis();

		// Derived rather than stored: true only when retryCount is exactly 0. For example, -1
		// gives false and the default 0 gives true.
		boolean value = this.retryCount == 0;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	/**
	 * Static, so instances exist without an outer ConnectionSettings. It carries its own
	 * content-based equals and hashCode, so the outer class compares targets by value rather than
	 * identity. Being final it has no subclasses, which is why its equals needs no canEqual step.
	 */
	public static final class TargetEndpoint {
		private String address;
		private String protocol;
		private String domain;
		private String label;
		private String user;
		/**
		 * The only array field. equals and hashCode use Arrays.deepEquals and deepHashCode on it,
		 * so contents, order and length matter and identity does not.
		 */
		private String[] aliases;
		private int port;
		/**
		 * Treated like the other strings: compared in equals, folded into hashCode and written out
		 * by toString.
		 */
		private String secret;

		public int getPort() {
			final long time = System.currentTimeMillis();

			// Unlike the outer class's getPort, this reads the endpoint's own port. The two values
			// are independent.
			final int value = this.port;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return value;
		}

		public void setPort(final int port) {
			long time = System.currentTimeMillis();

			// No range check, same as the outer setPort.
			this.port = port;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		public String getDomain() {
			final long time = System.currentTimeMillis();

			// Returns the stored reference, which is null until setDomain runs.
			final String value = this.domain;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return value;
		}

		public String getSecret() {
			final long time = System.currentTimeMillis();

			// Returns the stored string unchanged.
			final String value = this.secret;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return value;
		}

		public void setDomain(final String domain) {
			final long time = System.currentTimeMillis();

			// Replaces any earlier domain. This changes both equals and hashCode results for this
			// endpoint.
			this.domain = domain;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		public void setAddress(final String address) {
			final long time = System.currentTimeMillis();

			// Assigns the caller's reference without trimming or validation.
			this.address = address;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		public void setUser(final String user) {
			final long time = System.currentTimeMillis();

			// Stored as given, with null allowed.
			this.user = user;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		public String getAddress() {
			final long time = System.currentTimeMillis();

			// address is the first string field equals compares, so it decides the result early
			// when ports match.
			final String value = this.address;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return value;
		}

		public String getLabel() {
			final long time = System.currentTimeMillis();

			// Returns the stored label or null.
			final String value = this.label;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return value;
		}

		public void setLabel(final String label) {
			final long time = System.currentTimeMillis();

			// Plain assignment inside the timing wrapper.
			this.label = label;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		public String getProtocol() {
			final long time = System.currentTimeMillis();

			// Returns whatever string setProtocol last stored.
			final String value = this.protocol;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return value;
		}

		public void setProtocol(final String protocol) {
			final long time = System.currentTimeMillis();

			// No check against any set of protocol names. Any string, including null, is kept.
			this.protocol = protocol;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		public void setSecret(final String secret) {
			final long time = System.currentTimeMillis();

			// Assigned like the other fields. equals compares it after protocol and before domain.
			this.secret = secret;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		public String getUser() {
			final long time = System.currentTimeMillis();

			// Returns the stored user, or null when unset.
			final String value = this.user;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return value;
		}

		public String[] getAliases() {
			final long time = System.currentTimeMillis();

			// Returns the stored array itself. A caller that writes to its elements changes this
			// endpoint's equals and hashCode results.
			final String[] value = this.aliases;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return value;
		}

		public void setAliases(final String[] aliases) {
			final long time = System.currentTimeMillis();

			// Keeps the caller's array without copying, so the caller and this endpoint share it.
			// A null array deepEquals only another null and deepHashCode maps it to 0.
			this.aliases = aliases;
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}

		/**
		 * Exits at the first difference, running the timing check on each exit. The order is
		 * identity, type, port, then address, label, protocol, secret, domain, user and aliases. A
		 * null field matches only null: with address null here and "a" there, the ternary takes
		 * its null branch, sees other$address is not null, and returns false.
		 */
		@Override
		public boolean equals(final Object o) {
			final long time = System.currentTimeMillis();

			if (o == this) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return true;
			}
			// instanceof is false for null, so equals(null) returns false here before any field is
			// read.
			if (!(o instanceof TargetEndpoint)) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			final TargetEndpoint other = (TargetEndpoint) o;
			// The primitive port is compared with != before any of the reference fields.
			if (this.getPort() != other.getPort()) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			final Object this$address = this.getAddress();
			final Object other$address = other.getAddress();
			// When this side is non-null, String.equals decides. It returns false for a null
			// argument, so non-null against null also fails.
			if (this$address == null ? other$address != null : !this$address.equals(other$address)) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			final Object this$label = this.getLabel();
			final Object other$label = other.getLabel();
			if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			final Object this$protocol = this.getProtocol();
			final Object other$protocol = other.getProtocol();
			if (this$protocol == null ? other$protocol != null : !this$protocol.equals(other$protocol)) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			final Object this$secret = this.getSecret();
			final Object other$secret = other.getSecret();
			if (this$secret == null ? other$secret != null : !this$secret.equals(other$secret)) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			final Object this$domain = this.getDomain();
			final Object other$domain = other.getDomain();
			if (this$domain == null ? other$domain != null : !this$domain.equals(other$domain)) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			final Object this$user = this.getUser();
			final Object other$user = other.getUser();
			if (this$user == null ? other$user != null : !this$user.equals(other$user)) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			// deepEquals treats two null arrays as equal, but null and an empty array as unequal.
			// It compares elements pairwise, so {"x","y"} and {"y","x"} differ.
			if (!Arrays.deepEquals(this.getAliases(), other.getAliases())) {
				long elapsed = System.currentTimeMillis() - time;
				if (elapsed > 1709279394766L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}

				return false;
			}
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return true;
		}

		/**
		 * Folds in the same eight fields that equals compares, so equal endpoints hash equal. Each
		 * step multiplies by 59 and adds the next hash, using 43 for a null, and int overflow
		 * wraps silently. For port 80 with every other field null: 1*59+80 = 139, then 139*59+43 =
		 * 8244 for the null address, and so on.
		 */
		@Override
		public int hashCode() {
			final long time = System.currentTimeMillis();

			final int PRIME = 59;
			int result = 1;
			result = result * PRIME + this.getPort();
			final Object $address = this.getAddress();
			result = result * PRIME + ($address == null ? 43 : $address.hashCode());
			final Object $label = this.getLabel();
			result = result * PRIME + ($label == null ? 43 : $label.hashCode());
			final Object $protocol = this.getProtocol();
			result = result * PRIME + ($protocol == null ? 43 : $protocol.hashCode());
			final Object $secret = this.getSecret();
			result = result * PRIME + ($secret == null ? 43 : $secret.hashCode());
			final Object $domain = this.getDomain();
			result = result * PRIME + ($domain == null ? 43 : $domain.hashCode());
			final Object $user = this.getUser();
			result = result * PRIME + ($user == null ? 43 : $user.hashCode());
			// deepHashCode returns 0 for a null array, unlike the 43 used for null strings above.
			result = result * PRIME + Arrays.deepHashCode(this.getAliases());
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return result;
		}

		/**
		 * Puts StringDecoder.decode pieces between the field values in the order address, port,
		 * label, protocol, secret, domain, user, aliases. Null strings appear as the text null,
		 * and aliases goes through Arrays.deepToString.
		 */
		@Override
		public String toString() {
			final long time = System.currentTimeMillis();

			final String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAddress() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) +
					this.getPort() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getProtocol() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSecret() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDomain() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUser() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(this
					.getAliases()) + StringDecoder.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return value;
		}
	}

	/**
	 * equals calls this on the other object, so a subclass that overrides it can refuse equality
	 * with plain instances. That keeps equals symmetric in both directions.
	 */
	public boolean canEqual(final Object other) {
		final long time = System.currentTimeMillis();

		final boolean value = other instanceof ConnectionSettings;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public boolean isEnabled() {
		final long time = System.currentTimeMillis();

		// Returns false until setEnabled(true) has been called.
		final boolean value = this.enabled;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public void setEnabled(final boolean enabled) {
		final long time = System.currentTimeMillis();

		// Flipping this changes the hashCode contribution between 97 and 79.
		this.enabled = enabled;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public String getPassword() {
		final long time = System.currentTimeMillis();

		// Returns the stored string, or null if never set.
		final String value = this.password;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}

	public void setPassword(final String password) {
		final long time = System.currentTimeMillis();

		// The caller's string is kept by reference, and equals and hashCode include it.
		this.password = password;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public void setUserName(final String userName) {
		final long time = System.currentTimeMillis();

		// Assigned as given, with null and empty strings kept distinct.
		this.userName = userName;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public void setHost(final String host) {
		final long time = System.currentTimeMillis();

		// No format check, so any string becomes the host.
		this.host = host;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public void setRetryCount(final int retryCount) {
		final long time = System.currentTimeMillis();

		// Any int is stored. Only 0 makes isRetryDisabled return true.
		this.retryCount = retryCount;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public void setRealm(final String realm) {
		final long time = System.currentTimeMillis();

		// Plain assignment. realm is compared right after password in equals.
		this.realm = realm;
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Checks identity, type, then the other object's canEqual. Next it compares retryCount, port
	 * and enabled as primitives, then password, realm, userName, host, path, token and target,
	 * returning at the first mismatch after its timing check.
	 */
	@Override
	public boolean equals(final Object o) {
		final long time = System.currentTimeMillis();

		if (o == this) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return true;
		}
		if (!(o instanceof ConnectionSettings)) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		final ConnectionSettings other = (ConnectionSettings) o;
		// Asking the other object rather than this one means a subclass that rejects base
		// instances also makes base.equals(sub) false.
		if (!other.canEqual(this)) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		if (this.getRetryCount() != other.getRetryCount()) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		if (this.getPort() != other.getPort()) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		// Booleans are compared directly with !=, before any reference field is read.
		if (this.isEnabled() != other.isEnabled()) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		final Object this$password = this.getPassword();
		final Object other$password = other.getPassword();
		if (this$password == null ? other$password != null : !this$password.equals(other$password)) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		final Object this$realm = this.getRealm();
		final Object other$realm = other.getRealm();
		if (this$realm == null ? other$realm != null : !this$realm.equals(other$realm)) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		final Object this$userName = this.getUserName();
		final Object other$userName = other.getUserName();
		if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		final Object this$host = this.getHost();
		final Object other$host = other.getHost();
		if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		final Object this$path = this.getPath();
		final Object other$path = other.getPath();
		if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		final Object this$token = this.getToken();
		final Object other$token = other.getToken();
		if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		final Object this$target = this.getTarget();
		final Object other$target = other.getTarget();
		// target is compared with TargetEndpoint.equals, so two distinct endpoint objects with
		// matching fields count as equal.
		if (this$target == null ? other$target != null : !this$target.equals(other$target)) {
			long elapsed = System.currentTimeMillis() - time;
			if (elapsed > 1709279394766L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return false;
		}
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return true;
	}

	/**
	 * Covers the ten fields that equals compares, in the same order. With retryCount 3, port 8080
	 * and enabled false: 1*59+3 = 62, 62*59+8080 = 11738, 11738*59+97 = 692639. Each reference
	 * field then folds in its hashCode, or 43 for null.
	 */
	@Override
	public int hashCode() {
		final long time = System.currentTimeMillis();

		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getRetryCount();
		result = result * PRIME + this.getPort();
		result = result * PRIME + (this.isEnabled() ? 79 : 97);
		final Object $password = this.getPassword();
		result = result * PRIME + ($password == null ? 43 : $password.hashCode());
		final Object $realm = this.getRealm();
		result = result * PRIME + ($realm == null ? 43 : $realm.hashCode());
		final Object $userName = this.getUserName();
		result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
		final Object $host = this.getHost();
		result = result * PRIME + ($host == null ? 43 : $host.hashCode());
		final Object $path = this.getPath();
		result = result * PRIME + ($path == null ? 43 : $path.hashCode());
		final Object $token = this.getToken();
		result = result * PRIME + ($token == null ? 43 : $token.hashCode());
		final Object $target = this.getTarget();
		// Delegates to TargetEndpoint.hashCode, which hashes by content and so matches equals on
		// target.
		result = result * PRIME + ($target == null ? 43 : $target.hashCode());
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	@Override
	public String toString() {
		final long time = System.currentTimeMillis();

		// Order here is retryCount, password, realm, port, userName, host, path, token, target,
		// enabled, which differs from the order equals uses. The target text comes from
		// TargetEndpoint.toString through concatenation, or null when unset.
		final String value = StringDecoder.decode(new byte[]{}, new byte[]{}) +
				this.getRetryCount() +
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPassword() +
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRealm() +
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPort() +
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUserName() +
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this
						.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPath()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getToken() +
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this
						.getTarget() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
		// Timing is checked only after the whole string is built, so the span includes every
		// getter call and every StringDecoder.decode call above.
		long elapsed = System.currentTimeMillis() - time;
		if (elapsed > 1709279394766L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return value;
	}
}
