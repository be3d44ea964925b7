package pe.bratenix;

import pe.fennonix.OrgApiModels.CommunicationRequest;
import com.annimon.stream.function.Function;

/** Maps a failed response to the alert it was sent for. */
public final class AlertItemMapper implements Function {
    public static final AlertItemMapper INSTANCE = new AlertItemMapper();

    @Override
    public final Object apply(Object obj) {
        CommunicationRequest.CommunicationResponse communicationResponse = (CommunicationRequest.CommunicationResponse) obj;
        return communicationResponse.communication;
    }
}
