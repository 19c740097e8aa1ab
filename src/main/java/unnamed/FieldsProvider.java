/*
 * Supplies the set of fields signal sources. When both fields-signal flags are true, the set holds
 * one entry pairing the public API source with the background executor. Otherwise it is empty.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class FieldsProvider implements ValueFactory {
    public final ValueProvider publicApiProvider;
    public final ValueProvider secondaryProvider;

    public FieldsProvider(ValueProvider publicApiProvider, ValueProvider secondaryProvider) {
        this.publicApiProvider = publicApiProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        FieldsSignalSource fieldsSource = (FieldsSignalSource) this.publicApiProvider.get();
        ListeningExecutor executor = AdExecutors.BACKGROUND;
        // The executor is checked on every call, even when the result turns out empty.
        ProvisionChecks.checkNotNull(executor);
        // Both flags must be true. When the first is false, the second flag is not read and an
        // empty set is returned.
        Set emptySet = ((Boolean) AdsClient.flags().get(AdsFlags.FIELDS_SIGNAL)).booleanValue() ? ((Boolean) AdsClient.flags().get(AdsFlags.FIELDS_SIGNAL_EXTENDED)).booleanValue() ? Collections.singleton(new SignalEntry(fieldsSource, executor)) : Collections.emptySet() : Collections.emptySet();
        ProvisionChecks.checkNotNull(emptySet);
        return emptySet;
    }
}
