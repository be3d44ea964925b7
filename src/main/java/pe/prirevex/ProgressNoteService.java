package pe.prirevex;

import pe.ellazo.ApiService;
import pe.gb.f;
import pe.gb.s;
import filters.medication.ClinicalNote;

@ApiService(type = 3)
public interface ProgressNoteService {
    /**
     * Unlike the OrderService paths, this path has no leading slash.
     */
    @f("api/internal/preview1/orgs/{orgId}/progress-notes/{progressNoteId}")
    pe.eb.b<ClinicalNote> getProgressNote(@s("orgId") Integer orgId, @s("progressNoteId") Integer progressNoteId);
}
