/*
 * Checks scanned or typed text by testing whether it equals the label of any resident page that
 * passes HasNamePredicate. The label set is rebuilt from the repository on each call, so the
 * result always reflects the current pages.
 */
package filters.residents;

import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import java.util.ArrayList;
import java.util.Set;

import pe.collect.CollectorBuilderUtil;
import pe.evvelor.HasNamePredicate;
import pe.evvelor.PageRepository;
import com.annimon.stream.function.Function;
import filters.iteration.ListSource;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import pe.synevia.Details;
import pe.ixletra.ScanViewModel;

public final class SearchMatchPredicate implements ScanViewModel.ScanValidator {

    public final ResidentsFragment fragment;

    @Override
    public final boolean isValid(final String searchText) {
        ResidentsFragment fragment = this.fragment;
        {
            PageRepository repository = fragment.patientViewModel;
            // The page values are copied into a list before iteration.
            ArrayList residents = new ArrayList<>( repository.pages.values());
            ListSource source = new ListSource<>( residents);
            HasNamePredicate predicate = HasNamePredicate.INSTANCE;
            FilterIterator filtered = new FilterIterator<>( source, predicate);
            Function codeMapper = (Function<Details, String>) Details::getLabel;
            MapIterator codes = new MapIterator<>( filtered, codeMapper);

            // Collect the resident codes into a set
            CollectorBuilderUtil.CollectorImpl collector = (CollectorBuilderUtil.CollectorImpl) CollectorBuilderUtil.toSet();
            Object container = collector.supplier.get();
            while( codes.hasNext()) {
                Object code = codes.next();
                collector.accumulator.accept( container, code);
            }
            Function finisher = collector.finisher;
            Set< String> rc = ( Set< String>) (finisher != null ? finisher.apply( container) : container);
            // Matching requires exact equality with a whole label, so a partial label returns
            // false.
            return rc.contains(searchText);
        }
    }

    public SearchMatchPredicate(ResidentsFragment fragment) {
        this.fragment = fragment;
    }
}
