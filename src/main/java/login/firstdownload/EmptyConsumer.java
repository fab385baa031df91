/*
 * Stateless singleton consumer that ignores every value; LoginSession passes it as the success
 * handler of its zipped requests.
 */
package login.firstdownload;

import io.reactivex.functions.Consumer;

public final class EmptyConsumer implements Consumer {
	public static final EmptyConsumer INSTANCE = new EmptyConsumer();

	private EmptyConsumer() {

	}

	@Override
	public final void accept(Object it) {
	}
}
