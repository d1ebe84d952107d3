/*
 * Shows Main2Activity's static districtNames as a numbered list and reports a tapped row to the
 * host activity. A row click stores the name in Main2Activity.selectedDistrict and passes the row
 * position to onItemSelected, which the host uses as an index into districtUrls. The host is taken
 * as the listener on attach and released on detach, and onResume writes currentScreen so the
 * host's back handling knows the district list is showing.
 */
package com.mobile.jharbhoomi.second;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.jharbhoomi.R;

public class district2Fragment extends Fragment{

    private DistrictSelectionListener listener;

    @BindView(R.id.categoryList)
    RecyclerView categoryList;

    /**
     * Reads the host's static list directly instead of keeping a copy, so the item count is always
     * districtNames.size().
     */
    public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder> {

        @Override
        public DistrictViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_row_listitem, viewGroup, false);
            return new DistrictViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistrictViewHolder viewHolder, int i) {
            final String name = Main2Activity.districtNames.get(i);
            viewHolder.nameText.setText(name);
            // Example: position 0 shows "1) " beside its name.
            viewHolder.serialText.setText((i + 1)+ ") ");
            viewHolder.rowItem.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     Main2Activity.selectedDistrict = name;
                     // The raw adapter position is passed on, so districtNames and districtUrls
                     // must stay in the same order.
                     listener.onItemSelected(i);
                 }
             });

        }

        @Override
        public int getItemCount() {
            return Main2Activity.districtNames.size();
        }

        public class DistrictViewHolder extends RecyclerView.ViewHolder {
            TextView nameText, serialText;
            ConstraintLayout rowItem;

            public DistrictViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txt_name);
                rowItem = itemView.findViewById(R.id.row_item);
                serialText = itemView.findViewById(R.id.sr_no);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_district, container, false);
        // Fills categoryList from the inflated view before onViewCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // The host's onBackPressed compares currentScreen with this exact string to decide whether
        // to finish.
        Main2Activity.currentScreen = "districtFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @NonNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // populating district list here
        categoryList.setHasFixedSize(true);
        // Vertical list; setHasFixedSize tells RecyclerView that item changes do not resize it.
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        categoryList.setAdapter(new DistrictAdapter());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement DistrictSelectionListener fails here with
        // ClassCastException.
        listener = (DistrictSelectionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment holds no reference to the activity.
        listener = null;
    }

    /**
     * Receives the tapped row's position, which starts at 0.
     */
    public interface DistrictSelectionListener {
        void onItemSelected(int pos);
    }

}
