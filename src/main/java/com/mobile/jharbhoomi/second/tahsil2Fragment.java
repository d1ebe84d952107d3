/*
 * Shows Main2Activity's static tahsilNames as a numbered list and reports a tapped position to the
 * host through TahsilSelectionListener. The adapter reads the static list on every count and bind,
 * so the host changes that list and the view follows. A tap stores the name in
 * Main2Activity.selectedTahsil before calling onAreaClicked, so the host can read the name while
 * it handles the position.
 */
package com.mobile.jharbhoomi.second;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.jharbhoomi.R;

/**
 * Lists the tahsils read from the district page, Main2Activity.tahsilNames, in the rows of the
 * district list. The host activity must implement TahsilSelectionListener, because onAttach casts
 * the context to it.
 */
public class tahsil2Fragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; rows call it when tapped.
     */
    private TahsilSelectionListener listener;

    public class TahsilAdapter extends RecyclerView.Adapter<TahsilAdapter.TahsilViewHolder> {

        @Override
        public TahsilViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new TahsilViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_row_listitem, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TahsilViewHolder viewHolder, int i) {
            // Position i is also the index of the tahsil's area element on the page.
            final String name = Main2Activity.tahsilNames.get(i);
            viewHolder.nameText.setText(name);
            // Serials are one-based: position 1 shows "2) " before its name, as in "2) Bano".
            viewHolder.serialText.setText((i + 1) + ") ");
            viewHolder.itemView.setOnClickListener(v -> {
                // Stored before the callback so the listener already sees the tapped name.
                Main2Activity.selectedTahsil = name;
                listener.onAreaClicked(i);
            });
        }

        @Override
        public int getItemCount() {
            return Main2Activity.tahsilNames.size();
        }

        public class TahsilViewHolder extends RecyclerView.ViewHolder {
            TextView nameText, serialText;

            public TahsilViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txt_name);
                serialText = itemView.findViewById(R.id.sr_no);
            }
        }
    }

    /**
     * Returns the RecyclerView itself as the fragment's view, so the layout's root must stay a
     * RecyclerView for the cast to hold.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The district list's layout is the RecyclerView alone.
        RecyclerView categoryList = (RecyclerView) inflater.inflate(R.layout.fragment_district, container, false);
        categoryList.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.VERTICAL, false));
        categoryList.setAdapter(new TahsilAdapter());
        return categoryList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement the interface.
        listener = (TahsilSelectionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that the detached fragment no longer holds the activity.
        listener = null;
    }

    public interface TahsilSelectionListener {
        void onAreaClicked(int pos);
    }
}
