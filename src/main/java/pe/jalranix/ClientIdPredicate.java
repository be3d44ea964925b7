package pe.jalranix;

import java.util.Objects;

import pe.synevia.Details;
import filters.tasks.InstructionInfo;

/**
 * Compares with Objects.equals, so a null id matches only a task without a client id.
 */
public final class ClientIdPredicate implements com.annimon.stream.function.Predicate<InstructionInfo> {

    public final Integer clientId;

    public ClientIdPredicate(Integer clientId) {
        this.clientId = clientId;
    }

    @Override
    public final boolean test(InstructionInfo task) {
        return Objects.equals(
                clientId,
                task.getClientId().value
        );
    }
}
